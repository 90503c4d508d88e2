/*
 * Holds EventBus event types as nested static classes. Subscribers choose an event by its class,
 * as MainActivity does with showFirstOrderDialogEvent. Classes without fields are bare signals;
 * the others carry values set once in their constructors.
 */
package com.example.tripggroup.speech.event;

/**
 * The EventBus events of the app. They are posted on the main thread.
 */
public class InitSwitchEvent {

    /**
     * Carries one update tip string, fixed at construction.
     */
    public static class sendUpdateTip {
        private final String mUpdateTip;

        public sendUpdateTip(String updateTip) {
            this.mUpdateTip = updateTip;
        }

        public String getmUpdateTip() {
            return mUpdateTip;
        }
    }

    /**
     * Posting one makes MainActivity build and show the first-order dialog.
     */
    public static class showFirstOrderDialogEvent {
        private final boolean mShow;
        private final String mImage;

        public showFirstOrderDialogEvent(boolean show, String image) {
            this.mShow = show;
            this.mImage = image;
        }
    }

    public static class toForwardMainPage {
        private final String mUserName;
        private final int mType;

        public toForwardMainPage(String userName, int type) {
            this.mUserName = userName;
            this.mType = type;
        }
    }

    public static class closeLoginPage {
    }

    public static class confirmPermissionPage {
    }

    public static class showGoStudyPage {
    }

    /**
     * Carries the service protocol text on success; serviceProtocolFail carries the error text
     * instead.
     */
    public static class serviceProtocolSuccess {
        private final String mServiceContent;

        public serviceProtocolSuccess(String serviceContent) {
            this.mServiceContent = serviceContent;
        }

        public String getmServiceContent() {
            return mServiceContent;
        }
    }

    public static class serviceProtocolFail {
        private final String mErrorMessage;

        public serviceProtocolFail(String errorMessage) {
            this.mErrorMessage = errorMessage;
        }

        public String getmErrorMessage() {
            return mErrorMessage;
        }
    }

    public static class cleanCacheSuccess {
    }
}
