// Stand-in of Forge 1.16.5: written from the addon's calls, not the real code.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ParticleFactoryRegisterEvent extends Event {
}
