/*
 * Implementers set the page title, handle the left button and supply their Context.
 */
package com.example.tripggroup.web;

import android.content.Context;

/**
 * The title bar of the H5 pages.
 */
public interface BaseH5WebInter {
    void initTitle(String title);

    void onLeft();

    Context getInstance();
}
