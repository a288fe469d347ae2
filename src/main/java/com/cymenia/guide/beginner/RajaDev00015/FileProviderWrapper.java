/*
 * Subclasses the support FileProvider without changing any of its behaviour.
 */
package com.cymenia.guide.beginner.RajaDev00015;

import android.support.v4.content.FileProvider;

public class FileProviderWrapper extends FileProvider {
}
