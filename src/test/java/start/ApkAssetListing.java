package start;

import android.content.res.AssetManager;
import java.io.IOException;
import java.util.Arrays;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;

/**
 * AssetManager.list as Android lists an APK's assets: a folder's own entries, a subfolder once by
 * its name. Robolectric's listing (CppApkAssets.ForEachFile) also names every file below the folder
 * by its path ("Warm/Warm 1.jpg" for list("lut_filter")). Registered in robolectric.properties.
 */
@Implements(value = AssetManager.class, isInAndroidSdk = false)
public class ApkAssetListing extends ShadowArscAssetManager14 {

    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        String[] names = ShadowArscAssetManager10.nativeList(ptr, path);
        return names == null ? null : Arrays.stream(names).map(name -> name.split("/", 2)[0]).distinct().sorted().toArray(String[]::new);
    }
}
