/*
 * Server endpoint for every request; the teaarea.server system property overrides the default.
 */
package cn.cq.besttone.app.teaareaplanning.globl;

public class MyGlobal {
    public static final String CURRENT_GLOBAL = System.getProperty("teaarea.server", "http://203.0.113.10:6060/MI.aspx");
}
