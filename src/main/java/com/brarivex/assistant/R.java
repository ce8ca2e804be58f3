package com.brarivex.assistant;

public final class R {
  private R() {}

  public static final class color {
    public static int colorPrimary = 2131099701;

    public static int colorPrimaryDark = 2131099702;

    public static int iconBackground = 2131099795;

    public static int splashscreen_background = 2131100477;

    private color() {}
  }

  public static final class drawable {
    public static int assets_images_meetgeekheaderhdwhite = 2131230900;

    public static int assets_images_meetgeekicon2 = 2131230901;

    public static int assets_images_meetgeekicondark = 2131230902;

    public static int assets_images_profiledefault = 2131230903;

    public static int assets_images_profileicon = 2131230904;

    public static int ic_launcher_background = 2131231076;

    public static int node_modules_exporouter_assets_error = 2131231329;

    public static int node_modules_exporouter_assets_file = 2131231330;

    public static int node_modules_exporouter_assets_forward = 2131231331;

    public static int node_modules_exporouter_assets_pkg = 2131231332;

    public static int node_modules_exporouter_assets_sitemap = 2131231333;

    public static int node_modules_exporouter_assets_unmatched = 2131231334;

    public static int node_modules_reactnavigation_drawer_lib_module_views_assets_toggledrawericon = 2131231335;

    public static int node_modules_reactnavigation_elements_lib_module_assets_backicon = 2131231336;

    public static int node_modules_reactnavigation_elements_lib_module_assets_backiconmask = 2131231337;

    public static int node_modules_reactnavigation_elements_lib_module_assets_clearicon = 2131231338;

    public static int node_modules_reactnavigation_elements_lib_module_assets_closeicon = 2131231339;

    public static int node_modules_reactnavigation_elements_lib_module_assets_searchicon = 2131231340;

    public static int rn_edit_text_material = 2131231358;

    public static int splashscreen_logo = 2131231366;

    private drawable() {}
  }

  public static final class integer {
    public static int react_native_dev_server_port = 2131427406;

    private integer() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131689472;

    public static int ic_launcher_foreground = 2131689473;

    public static int ic_launcher_round = 2131689474;

    private mipmap() {}
  }

  public static final class raw {
    public static int assets_fonts_monospacetypewriter = 2131820544;

    public static int assets_fonts_spacemonoregular = 2131820545;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_antdesign =
        2131820554;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_entypo =
        2131820555;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_feather =
        2131820556;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome =
        2131820557;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_brands =
        2131820558;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_regular =
        2131820559;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_solid =
        2131820560;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_ionicons =
        2131820561;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_materialcommunityicons =
        2131820562;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_materialicons =
        2131820563;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_octicons =
        2131820564;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_simplelineicons =
        2131820565;

    private raw() {}
  }

  public static final class string {
    public static int app_name = 2131886111;

    public static int expo_runtime_version = 2131886286;

    public static int expo_splash_screen_resize_mode = 2131886287;

    public static int expo_splash_screen_status_bar_translucent = 2131886288;

    public static int expo_system_ui_user_interface_style = 2131886289;

    public static int facebook_app_id = 2131886293;

    public static int facebook_client_token = 2131886294;

    public static int fb_login_protocol_scheme = 2131886298;

    private string() {}
  }

  public static final class style {
    public static int AppTheme = 2131951627;

    public static int ResetEditText = 2131952026;

    public static int Theme_App_SplashScreen = 2131952231;

    private style() {}
  }
}
