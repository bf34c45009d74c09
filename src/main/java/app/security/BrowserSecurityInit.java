/*
 * Construction runs, in this order, the UTF-8 charset lookup, SecurityConfig.getInstance, a new
 * AppInitializer and a BrowserSecurity read. It then starts rules as an empty array.
 */
package app.security;

import java.nio.charset.Charset;

import startup.AppInitializer;

import rules.BrowserSecurity;
import rules.SecurityConfig;
import rules.SecurityRule;

public class BrowserSecurityInit {
    public SecurityRule[] rules;
    
    public BrowserSecurityInit(){
        Charset.forName("UTF-8");
        SecurityConfig.getInstance();
        new AppInitializer();
        BrowserSecurity browsersecure = BrowserSecurity.BrowserSecure;
        rules = new SecurityRule[0];
    }
}
