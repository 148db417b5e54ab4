// Stand-in for the Polyv SDK (not served): an image upload token answer; no fields are read by the app.
package com.easefun.polyv.cloudclass.model;

public class PolyvUploadTokenVO {
}
