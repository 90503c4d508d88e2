/*
 * Pairs the graffiti screen's actions with a presenter that receives every click and chooses which
 * of those actions to run.
 */
package com.example.tripggroup.graffiti.contract;

import android.view.View;

public interface GraffitiContract {

    interface GraffitiViewInter {
        void goBack();

        void save();

        void draw();

        void mosaic();

        void finshed();

        void ivGuideBgShow();
    }

    interface GraffitiPresenterInter {
        void onClick(View v);
    }
}
