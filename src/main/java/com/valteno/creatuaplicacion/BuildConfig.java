package com.valteno.creatuaplicacion;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.valteno.creatuaplicacion.dentalhuetor";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "dentalhuetor";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.0";
    public static final String ROOT_URL = "http://admin.appbuilder.example/peticiones/";
    public static final String ALT_ROOT = "http://admin.appbuilder.example/peticiones/";
    public static final long APP_ID = 80L;
    public static final String APP_TITLE = "Sample Clinic";
    public static final String IMAGES_ROOT_URL = "http://admin.appbuilder.example/peticiones/";
    public static final String DEFAULT_ADDRESS = "";
    public static final String DEFAULT_COUNTRY = "";
    public static final String DEFAULT_EMAIL = "";
    public static final String DEFAULT_LOCALITY = "";
    public static final String DEFAULT_PASSWORD = "";
    public static final String DEFAULT_PROVINCE = "";
    public static final String DEFAULT_TELEPHONE = "";
    public static final String DEFAULT_ZIP = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_SURNAME = "";
    public static final long APP_OWNER_ID = 80L;
}
