package com.albevik.base.entity;

/**
 * Crash report sent to the server.
 */
public class CrashBean {
}
