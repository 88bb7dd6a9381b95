package com;

import android.text.TextWatcher;

/**
 * The type of the editor's watcher of the text dialog's EditText.
 */
public interface TextChangeListener extends TextWatcher {
}
