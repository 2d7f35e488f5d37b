/*
 * Walks the public static int ids of IconFactory and maps each to its image key. Every id whose
 * key is in the application's image bundle must load an icon with a positive width. The number of
 * matched ids must equal the number of keys in the bundle.
 */
package netapp.sumo.toolkit.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;

import org.junit.jupiter.api.Test;

import netapp.sumo.toolkit.SumoApp;

class IconFactoryTest {

    @Test
    void everyIdWithABundleKeyHasAnImage() throws IllegalAccessException {
        ResourceBundle bundle = SumoApp.getCurrentApp().getImageResourceBundle();
        int checked = 0;
        for (Field field : IconFactory.class.getFields()) {
            // Only static int fields are ids, and they are read with a null target.
            if (!Modifier.isStatic(field.getModifiers()) || field.getType() != int.class) {
                continue;
            }
            String key = IconFactory.getImageString(field.getInt(null));
            // Ids with no key, or with a key the bundle lacks, are skipped rather than failed.
            if (key != null && bundle.containsKey(key)) {
                ImageIcon icon = IconFactory.getIcon(field.getInt(null));
                // Width is zero or less when the image could not be loaded. The field name is
                // given as the failure message.
                assertTrue(icon.getIconWidth() > 0, field.getName());
                checked++;
            }
        }
        // The count equals the bundle size only if the matched ids are as many as the bundle's
        // keys.
        assertEquals(bundle.keySet().size(), checked);
        assertTrue(IconFactory.getIcon(IconFactory.SHARED_FOLDER).getIconWidth() > 0);
    }
}
