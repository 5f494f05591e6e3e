/*
 * Uses reflection to check that every public field of each nested class of R holds an id whose top
 * byte is 0x7f, that no id repeats, and that each nested class uses exactly one second byte not
 * shared with another class.
 */
package com.sellerex.books22665;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void eachIdLiesInTheAppPackageUnderItsOwnTypeByte() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> typeBytes = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> typeBytesOfThisType = new HashSet<>();
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name + " is outside the app package", 0x7f, id >>> 24);
                assertTrue(name + " repeats an id", ids.add(id));
                // For example, 0x7f020001 yields type byte 0x02.
                typeBytesOfThisType.add((id >> 16) & 0xff);
            }
            // A nested class with no fields yields size 0 and fails.
            assertEquals(type.getSimpleName() + " mixes type bytes", 1, typeBytesOfThisType.size());
            // The set holds one byte, so addAll returns false only if that byte is already taken.
            assertTrue(type.getSimpleName() + " shares a type byte", typeBytes.addAll(typeBytesOfThisType));
        }
        // Each nested class adds one distinct byte, so this requires exactly eight nested classes.
        assertEquals(8, typeBytes.size());
    }
}
