package app.resources;

/**
 * 资源 ID 常量。
 */
public final class ResourceIds {
    /**
     * The value comes from a library's generated R class, not from this app's resources.
     */
    public static final int RESOURCE_ID = com.kwad.sdk.R.id.ksad_ad_title_style2_rl;
}
