package com.mideza.rotp_ul.client.renderer.layers;

/**
 * Declares no members, so it renders nothing by itself.
 */
public class UltimateHamonBurnLayerNew {
}
