/*
 * Checks that the BuildConfig version fields agree, and that the int fields in each nested class
 * of R share their upper 16 bits and never repeat.
 */
package ru.lantavel.app;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class AppTest {
  @Test
  public void versionCodeFollowsVersionName() {
    String[] v = BuildConfig.VERSION_NAME.split("\\.");
    // Each dotted part fills its own two decimal digits, so "1.2.3" gives 10203.
    int code = Integer.parseInt(v[0]) * 10000 + Integer.parseInt(v[1]) * 100 + Integer.parseInt(v[2]);
    assertEquals(code, BuildConfig.VERSION_CODE);
    assertEquals(R.class.getPackage().getName(), BuildConfig.APPLICATION_ID);
  }

  @Test
  public void idsShareTypeBitsAndNeverRepeat() throws Exception {
    Set<Integer> seen = new HashSet<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Field[] fields = type.getFields();
      assertTrue(type.getSimpleName(), fields.length > 0);
      // The first field sets the expected upper 16 bits for its class, whose top byte must be
      // 0x7f.
      int top = fields[0].getInt(null) >>> 16;
      assertEquals(0x7f, top >>> 8);
      for (Field f : fields) {
        int id = f.getInt(null);
        assertEquals(f.getName(), top, id >>> 16);
        // Set.add returns false for an id already seen in any class.
        assertTrue(f.getName(), seen.add(id));
      }
    }
    assertEquals(6, R.class.getDeclaredClasses().length);
  }
}
