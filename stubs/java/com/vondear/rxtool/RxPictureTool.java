// Stand-in for RxTool's RxPictureTool (com.vondear.rxtool), written from this app's callers: the
// intent that opens the camera.
package com.vondear.rxtool;

import android.content.Intent;
import android.provider.MediaStore;

public class RxPictureTool {

    public static Intent getOpenCameraIntent() {
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    }
}
