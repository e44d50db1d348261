/*
 * Checks Android's generated BuildConfig and R classes by reflection, so a mismatched package,
 * DEBUG flag or clashing resource id fails these unit tests.
 */
package com.jalbetro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class GeneratedClassesTest {
  @Test
  public void buildConfigNamesThisPackageAndDebugFollowsBuildType() {
    assertEquals(BuildConfig.class.getPackageName(), BuildConfig.APPLICATION_ID);
    assertEquals("debug".equals(BuildConfig.BUILD_TYPE), BuildConfig.DEBUG);
  }

  @Test
  public void resourceIdsAreTheAppsOwnWithOneTypeBytePerClass() throws IllegalAccessException {
    Set<Integer> ids = new HashSet<>();
    Set<Integer> typeBytes = new HashSet<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      // Takes bits 16 to 23 of the class's first field as its type byte; for example, 0x7f020001
      // gives 0x02.
      int typeByte = type.getDeclaredFields()[0].getInt(null) >> 16 & 0xff;
      assertTrue(type.getSimpleName(), typeBytes.add(typeByte));
      for (Field field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        // The unsigned shift isolates the top byte, the package id 0x7f.
        assertEquals(field.getName(), 0x7f, id >>> 24);
        assertEquals(field.getName(), typeByte, id >> 16 & 0xff);
        // Fails on any id repeated across all classes.
        assertTrue(field.getName(), ids.add(id));
      }
    }
  }
}
