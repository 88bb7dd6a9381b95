/*
 * Implements EditableOverlay's reset by deactivating the activity's selected item and clearing the
 * selection.
 */
package com;

import com.velvovex.neonlightingtextphoto.EditFrameActivity;

/**
 * Deselects the editor's current item, which hides its controls.
 */
public class EditorOverlayController implements EditableOverlay {

    private EditFrameActivity activity;

    public EditorOverlayController(EditFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void reset() {
        SelectableItem item = EditFrameActivity.getSelectedItem(activity);
        // With nothing selected, reset does nothing, so calling it repeatedly is harmless.
        if (item != null) {
            item.setActive(false);
            EditFrameActivity.setSelectedItem(activity, null);
        }
    }
}
