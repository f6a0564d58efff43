/*
 * On the client, registers a block color provider for every part block the main initializer
 * loaded, plus a renderer for the smoke grenade entity.
 */
package dordera;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_2248;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import dordera.entity.SmokeGrenadeEntityRenderer;

@Environment(EnvType.CLIENT)
public class PlacableArtilleryGunClient implements ClientModInitializer {
	private static final Logger LOGGER = LoggerFactory.getLogger("PlacableArtilleryGunClient");

	@Override
	public void onInitializeClient() {
		LOGGER.info("Initializing Placable Artillery Gun client...");
		
		// Register color providers for all model blocks
		for (class_2248 block : PlacableArtilleryGun.MODEL_BLOCKS.values()) {
			// Only blocks already in MODEL_BLOCKS get a provider; it returns white 0xFFFFFF for
			// tint index -1 and otherwise the index itself as the color, so index 2 yields
			// 0x000002.
			ColorProviderRegistry.BLOCK.register(
				(state, world, pos, tintIndex) -> {
					// White for untinted faces, otherwise the tint index itself
					return tintIndex == -1 ? 0xFFFFFF : tintIndex;
				}, 
				block
			);
		}

		// Links the entity type registered by the main class to its renderer.
		EntityRendererRegistry.register(
			PlacableArtilleryGun.SMOKE_GRENADE_ENTITY_TYPE,
			SmokeGrenadeEntityRenderer::new
		);
		
		LOGGER.info("Registered color providers for {} model blocks", PlacableArtilleryGun.MODEL_BLOCKS.size());
		LOGGER.info("Placable Artillery Gun client initialized!");
	}
}
