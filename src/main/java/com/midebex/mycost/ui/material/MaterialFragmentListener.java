/*
 * Lets callers report a created, deleted or updated material to the list that shows them.
 */
package com.midebex.mycost.ui.material;

import com.midebex.mycost.model.Material;

/**
 * Callbacks for material list changes; onDelete takes a list position, not an id.
 */
public interface MaterialFragmentListener {
    void onCreate(Material material);

    void onDelete(int position);

    void onUpdate(Material material);
}
