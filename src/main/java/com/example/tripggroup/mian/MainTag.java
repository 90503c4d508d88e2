/*
 * Constant package names, one for each build flavour of the app; all but one sit under
 * com.example.tripggroup.
 */
package com.example.tripggroup.mian;

/**
 * Package names of the app's flavours; ConfigTag.getAppType maps each to its app type.
 */
public class MainTag {
    public static final String tgPackgName = "com.example.tripggroup";
    public static final String clexPackgName = "com.example.tripggroup.clex";
    public static final String androidspecialPackgName = "com.example.tripggroup.special";
    public static final String publictripgPackgName = "com.example.tripggroup.publictrip";
    public static final String CTGBS_TRAVEL_PACKAGE_NAME = "com.example.tripggroup.ctgbs";
    public static final String SHUN_XING_PACKAGE_NAME = "com.example.tripggroup.shunxing";
    public static final String YHSL_PACKAGE_NAME = "com.example.tripggroup.yhsl";
    /**
     * This package matches com.guilv.travel, where the R class used by the shown screens lives.
     */
    public static final String GLSL_PACKAGE_NAME = "com.guilv.travel";
    public static final String JLSL_PACKAGE_NAME = "com.example.tripggroup.jlsl";
}
