/*
 * Serializable value that holds one image file path, fixed when it is built. Being Serializable
 * lets a list of them travel as an Intent extra.
 */
package cn.sellerex.angel.rider.view.takephoto.model;

import java.io.Serializable;

/**
 * One picked or taken photo, passed between screens in an ArrayList under "photo_value".
 */
public class TImage implements Serializable {

    private String compressPath;

    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
