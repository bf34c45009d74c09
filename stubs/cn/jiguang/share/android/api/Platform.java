// Stand-in for the JShare SDK class of this name: a share/sign-in platform known by its name.
package cn.jiguang.share.android.api;

public class Platform {
    private final String name;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
