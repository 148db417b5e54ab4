package com.drarovik.main.chaosw.util.imagepicker;

import java.io.Serializable;

/**
 * One picked image: file name and absolute path.
 */
public class ImageItem implements Serializable {
    /**
     * Serializable so that a list of these can travel in Intent extras.
     */
    public String name;
    public String path;
}
