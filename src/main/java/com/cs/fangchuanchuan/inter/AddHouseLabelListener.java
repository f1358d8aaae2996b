package com.cs.fangchuanchuan.inter;

import java.util.List;

/**
 * Gets the house labels after the label dialog changed them.
 */
public interface AddHouseLabelListener {
    void refreshHouseLabel(List<String> labels);
}
