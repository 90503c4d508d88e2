package com.example.tripggroup.base.loader;

/**
 * Creates the presenter of a screen; BasePresenterLoader calls it once.
 */
public interface PresenterFactory<P> {
    P create();
}
