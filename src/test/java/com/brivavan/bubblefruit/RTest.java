/*
 * Reflects over R's nested classes to check that each id has package byte 0x7f, that fields in one
 * nested class share a type byte no other class uses, and that no id repeats.
 */
package com.brivavan.bubblefruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsFollowPackageAndTypeBytes() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> typeBytes = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                // For example, 0x7f020001 gives type byte 0x02 here and package byte 0x7f below.
                int fieldTypeByte = (id >> 16) & 0xff;
                assertEquals(name + " package byte", 0x7f, id >>> 24);
                // The first field of each class fixes the type byte that the others must match.
                if (typeByte == null) {
                    typeByte = fieldTypeByte;
                    assertTrue(name + " shares its type byte with another class", typeBytes.add(typeByte));
                }
                assertEquals(name + " type byte", (int) typeByte, fieldTypeByte);
                assertTrue(name + " duplicates an id", ids.add(id));
            }
        }
    }
}
