/*
 * Banner entry parsed from the config reply. Only its image address is read, when the hot list
 * header loads it.
 */
package com.lormevan.ke.model.main;

public class BannerModel {
    private String image;

    public String getImage() {
        return image;
    }
}
