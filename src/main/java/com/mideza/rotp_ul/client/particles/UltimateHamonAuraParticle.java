/*
 * An empty class with no members or behaviour.
 */
package com.mideza.rotp_ul.client.particles;

public class UltimateHamonAuraParticle {
}
