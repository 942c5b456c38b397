/*
 * Subclasses the AndroidX FileProvider and adds or overrides nothing, so it behaves exactly like
 * its parent.
 */
package com.dormeza.android.countdown.provider;

import androidx.core.content.FileProvider;

public class FileProvider1369 extends FileProvider {

    // 里面什么都不用写
}
