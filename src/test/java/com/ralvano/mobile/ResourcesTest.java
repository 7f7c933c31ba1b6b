/*
 * Walks every field of the nested R classes by reflection, checking that each resolves to a
 * matching type and entry name and loads, then pins the app name and dev server port.
 */
package com.ralvano.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  @Test
  public void everyIdOfRLoadsItsResource() throws Exception {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      String typeName = type.getSimpleName();
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        String name = field.getName();
        assertEquals(typeName, res.getResourceTypeName(id));
        // Style field names use underscores where the resource name has dots, e.g. field
        // Theme_App_SplashScreen for entry Theme.App.SplashScreen.
        assertEquals(
            typeName.equals("style") ? name.replace('_', '.') : name, res.getResourceEntryName(id));
        switch (typeName) {
          case "color" -> res.getColor(id, null);
          case "integer" -> res.getInteger(id);
          case "string" -> res.getString(id);
          case "drawable", "mipmap" -> res.getDrawable(id, null);
          // A raw resource must yield at least one byte; read returns -1 on an empty stream.
          case "raw" -> assertNotEquals(-1, res.openRawResource(id).read());
          // Any other type is treated as a style: once it is applied to a fresh theme,
          // colorPrimary must resolve, directly or through its parents.
          default -> {
            Resources.Theme theme = res.newTheme();
            theme.applyStyle(id, true);
            assertTrue(theme.resolveAttribute(android.R.attr.colorPrimary, new TypedValue(), true));
          }
        }
      }
    }
    assertEquals("mobile", res.getString(R.string.app_name));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
  }
}
