package com.drarovik.main.chaosw.mvp.model;

/**
 * Data of a reply whose content no caller reads.
 */
public class HttpData {
}
