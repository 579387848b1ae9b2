package com.cynonor.carstate.bean;

import java.io.Serializable;

/**
 * An uploaded album item (Album/Upload); same keys as ImageBean. Type 2 marks a video.
 */
public class ImagesBean extends ImageBean implements Serializable {
}
