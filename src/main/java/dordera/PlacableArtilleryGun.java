/*
 * Sets up a multiblock artillery gun mod: at startup it reads a JSON structure description from
 * the mod's resources, registers one block per listed part with an optional custom collision box,
 * and records each part's offset so the structure can be placed as a whole. The first part listed
 * becomes the main block, and only entries with that name get a placeable item. Static fields
 * register a smoke grenade item, its entity type and a firing sound when the class loads. An
 * artillery strike finds every main block within 100 blocks of a target and, through
 * ArtilleryScheduler, fires three delayed TNT shells from each gun's muzzle on ballistic arcs
 * toward scattered aim points.
 */
package dordera;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1541;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2498;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import dordera.block.ModelPartBlock;
import dordera.entity.SmokeGrenadeEntity;
import dordera.item.ArtilleryGunItem;
import dordera.item.SmokeGrenadeItem;
import dordera.util.ArtilleryScheduler;

/**
 * Fabric calls onInitialize once at startup; all structure state is static so client code and
 * items can read it after that.
 */
public class PlacableArtilleryGun implements ModInitializer {
	public static final String MOD_ID = "placable-artillery-gun-brscat36";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	
	private static final Gson GSON = new Gson();
	
	// Structure data
	public static final Map<String, class_2248> MODEL_BLOCKS = new HashMap<>();
	/**
	 * Parts in JSON order, each pairing an offset from the main block with the block to put there;
	 * filled only by loadStructure and never cleared.
	 */
	public static final List<BlockPlacement> STRUCTURE_PLACEMENTS = new ArrayList<>();
	/**
	 * Stays null if the structure file is missing or loading fails before its first entry, and
	 * triggerArtilleryStrike then does nothing.
	 */
	public static class_2248 MAIN_BLOCK = null; // The "main" block that can be placed
	/**
	 * Set together with MAIN_BLOCK; while null it is left out of the item group.
	 */
	public static class_1792 MAIN_ITEM = null;
	
	// Smoke grenade registrations
	public static final net.minecraft.class_5321<class_1792> SMOKE_GRENADE_ITEM_KEY =
		net.minecraft.class_5321.method_29179(
			net.minecraft.class_7924.field_41197,
			net.minecraft.class_2960.method_60655(MOD_ID, "smoke_grenade")
		);
	/**
	 * Registered during class loading, before onInitialize runs, with a stack size of 16.
	 */
	public static final class_1792 SMOKE_GRENADE_ITEM =
		net.minecraft.class_2378.method_39197(
			net.minecraft.class_7923.field_41178,
			SMOKE_GRENADE_ITEM_KEY,
			new SmokeGrenadeItem(new class_1792.class_1793()
				.method_63686(SMOKE_GRENADE_ITEM_KEY)
				.method_7889(16))
		);

	public static final net.minecraft.class_5321<net.minecraft.class_1299<?>> SMOKE_GRENADE_ENTITY_KEY =
		net.minecraft.class_5321.method_29179(
			net.minecraft.class_7924.field_41266,
			net.minecraft.class_2960.method_60655(MOD_ID, "smoke_grenade")
		);
	/**
	 * A 0.25 by 0.25 entity that clients track within 64 blocks, updated every 10 ticks.
	 */
	public static final net.minecraft.class_1299<SmokeGrenadeEntity> SMOKE_GRENADE_ENTITY_TYPE =
		net.minecraft.class_2378.method_39197(
			net.minecraft.class_7923.field_41177,
			SMOKE_GRENADE_ENTITY_KEY,
			net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder
				.<SmokeGrenadeEntity>create(net.minecraft.class_1311.field_17715, SmokeGrenadeEntity::new)
				.dimensions(net.minecraft.class_4048.method_18385(0.25F, 0.25F))
				.trackRangeBlocks(64)
				.trackedUpdateRate(10)
				.build(SMOKE_GRENADE_ENTITY_KEY)
		);

	/**
	 * Serves both as the half-width of the search cube around the target and as the radius of the
	 * squared-distance check (100 * 100 = 10000).
	 */
	public static final int ARTILLERY_STRIKE_RANGE_BLOCKS = 100;
	/**
	 * Shells fired per gun for each strike.
	 */
	public static final int ARTILLERY_STRIKE_TNT_COUNT = 3;
	/**
	 * Registered under the same id that names its sound event.
	 */
	public static final class_3414 PROJECTILE_FIRE_SOUND =
		net.minecraft.class_2378.method_10230(
			net.minecraft.class_7923.field_41172,
			net.minecraft.class_2960.method_60655(MOD_ID, "projectile_fire"),
			class_3414.method_47908(net.minecraft.class_2960.method_60655(MOD_ID, "projectile_fire"))
		);

	/**
	 * Offsets are in blocks, relative to the main block's position.
	 */
	public record BlockPlacement(int offsetX, int offsetY, int offsetZ, class_2248 block) {}
	
	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Placable Artillery Gun multiblock mod...");

		// Set up before any strike can schedule shells.
		ArtilleryScheduler.init();
		
		// Runs before the item group callback can fire, so MAIN_ITEM is already set if the file
		// loaded.
		loadStructure();
		net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents.modifyEntriesEvent(
			net.minecraft.class_7706.field_40202
		).register(entries -> {
			// MAIN_ITEM is null when no structure loaded; the grenade is added regardless.
			if (MAIN_ITEM != null) {
				entries.method_45421(MAIN_ITEM);
			}
			entries.method_45421(SMOKE_GRENADE_ITEM);
		});

		LOGGER.info("Placable Artillery Gun multiblock mod initialized! {} blocks registered", MODEL_BLOCKS.size());
	}
	
	private void loadStructure() {
		// Load from JSON structure file
		String structurePath = "/assets/placable-artillery-gun-brscat36/dordera_structure.json";
		
		// Try-with-resources closes the stream on every path, including the early return below.
		try (InputStream stream = getClass().getResourceAsStream(structurePath)) {
			if (stream == null) {
				LOGGER.warn("Structure file not found at {}", structurePath);
				return;
			}
			
			// A missing model_name or blocks key throws here or just after, and the catch at the
			// end logs it and stops loading.
			JsonObject structureInfo = GSON.fromJson(new InputStreamReader(stream), JsonObject.class);
			String modelName = structureInfo.get("model_name").getAsString();
			JsonArray blocks = structureInfo.getAsJsonArray("blocks");
			
			LOGGER.info("Loading model '{}' with {} blocks", modelName, blocks.size());
			
			String firstBlockName = null;
			int gridSize = structureInfo.has("grid_size") ? structureInfo.get("grid_size").getAsInt() : 3;
			
			for (int i = 0; i < blocks.size(); i++) {
				JsonObject blockInfo = blocks.get(i).getAsJsonObject();
				JsonArray offset = blockInfo.getAsJsonArray("offset");
				String blockId = blockInfo.get("block_id").getAsString();
				
				// The offset array needs at least three numbers, x, y and z; fewer throws and ends
				// loading.
				int ox = offset.get(0).getAsInt();
				int oy = offset.get(1).getAsInt();
				int oz = offset.get(2).getAsInt();
				
				// Parse block_id - can be just name or namespaced format
				String blockName = blockId.contains(":") ? blockId.split(":")[1] : blockId;
				
				// Remembers the first part's name so the check further down can pick the main
				// block.
				if (firstBlockName == null) {
					firstBlockName = blockName;
				}
				
				// Register unique block for this model part
			class_5321<class_2248> blockKey = class_5321.method_29179(
				class_7924.field_41254,
				class_2960.method_60655(MOD_ID, blockName)
			);
			
			// Parse bounds if available for custom collision shape
			class_265 shape = class_259.method_1077();
				// Bounds are in sixteenths of a block, so minX 0 and maxX 16 span the full width
				// and maxY 8 gives a half-height box; without bounds the shape from method_1077 is
				// kept.
				if (blockInfo.has("bounds")) {
					JsonObject bounds = blockInfo.getAsJsonObject("bounds");
					double minX = bounds.get("minX").getAsDouble();
					double minY = bounds.get("minY").getAsDouble();
					double minZ = bounds.get("minZ").getAsDouble();
					double maxX = bounds.get("maxX").getAsDouble();
					double maxY = bounds.get("maxY").getAsDouble();
					double maxZ = bounds.get("maxZ").getAsDouble();
					
					shape = class_259.method_1081(
						minX / 16.0, minY / 16.0, minZ / 16.0,
						maxX / 16.0, maxY / 16.0, maxZ / 16.0
					);
					LOGGER.debug("Block {} using custom shape: ({}, {}, {}) to ({}, {}, {})",
						blockName, minX, minY, minZ, maxX, maxY, maxZ);
				}
			
			// Every part is a ModelPartBlock carrying the model name shared by all parts and its
			// own shape; the last settings predicate answers false for every state.
			class_2248 block = new ModelPartBlock(
				class_4970.class_2251.method_9637()
					.method_63500(blockKey)
					.method_9632(1.5f)
					.method_9626(class_2498.field_11544)
					.method_22488()
					.method_26236((state, world, pos) -> false),
				modelName,
				shape
			);
				
				// Registering and recording happen per entry, so if a later entry throws, the
				// earlier parts stay registered and listed.
				class_2378.method_39197(class_7923.field_41175, blockKey, block); // Use block registry
				MODEL_BLOCKS.put(blockName, block);
			STRUCTURE_PLACEMENTS.add(new BlockPlacement(ox, oy, oz, block));
				// First block becomes the main block
				if (blockName.equals(firstBlockName)) {
					// Only the entry named like the first one reaches here, giving the main block
					// its item with a stack size of 1.
					MAIN_BLOCK = block;
					
				// Register block item for the main block only
					class_5321<class_1792> itemKey = class_5321.method_29179(
						class_7924.field_41197,
						class_2960.method_60655(MOD_ID, blockName)
					);
				var blockItem = new ArtilleryGunItem(block, new class_1792.class_1793()
					.method_63686(itemKey)
					.method_7889(1)
					.method_63685());
					MAIN_ITEM = blockItem;
					class_2378.method_39197(class_7923.field_41178, itemKey, blockItem);
					
					LOGGER.info("Registered main block item: {}", blockName);
				}
				
				LOGGER.debug("Registered block: {} at offset ({}, {}, {})", blockName, ox, oy, oz);
			}
			
			LOGGER.info("Loaded {} blocks for model '{}'", STRUCTURE_PLACEMENTS.size(), modelName);
			
		} catch (Exception e) {
			// Any failure is only logged; startup continues with whatever was registered before
			// it.
			LOGGER.error("Failed to load structure", e);
		}
	}
	
	/**
	 * Get the structure for placing
	 */
	public static List<BlockPlacement> getStructurePlacements() {
		// Hands out the shared list itself, so any change by a caller is seen everywhere.
		return STRUCTURE_PLACEMENTS;
	}

	/**
	 * Check if a block is the main placeable block
	 */
	public static boolean isMainBlock(class_2248 block) {
		return MAIN_BLOCK == block;
	}

	/**
	 * Scans every position in a cube reaching 100 blocks along each axis from the block containing
	 * targetPos and keeps main blocks within the sphere; each one found fires its own batch, so
	 * two guns in range give six shells.
	 */
	public static void triggerArtilleryStrike(class_3218 world, class_243 targetPos) {
		if (MAIN_BLOCK == null) return;
		int range = ARTILLERY_STRIKE_RANGE_BLOCKS;
		class_2338 center = class_2338.method_49638(targetPos);

		class_2338 min = center.method_10069(-range, -range, -range);
		class_2338 max = center.method_10069(range, range, range);

		for (class_2338 mainPos : class_2338.method_10097(min, max)) {
			if (world.method_8320(mainPos).method_26204() != MAIN_BLOCK) continue;
			// Trims the cube's corners: a gun 80 blocks off on two axes lies inside the cube, but
			// 6400 + 6400 = 12800 exceeds 10000, so it is skipped.
			if (mainPos.method_10268(targetPos.field_1352, targetPos.field_1351, targetPos.field_1350) > range * range) continue;

			// Each gun anchor fires ARTILLERY_STRIKE_TNT_COUNT shells at random points in the radius
			scheduleGunStrike(world, mainPos.method_10062(), targetPos);
		}
	}

	/**
	 * Spawn a batch of TNT shells that arc from the gun anchor toward targetPos.
	 * Shells are staggered so they don't all land simultaneously.
	 */
	private static void scheduleGunStrike(class_3218 world, class_2338 mainPos, class_243 targetPos) {
		// Muzzle & firing direction — derive from block facing
		net.minecraft.class_243 muzzleWorldPos = getGunMuzzleWorldPos(world, mainPos);

		// The muzzle is computed once per gun, so all shells of a batch leave from the same point.
		for (int i = 0; i < ARTILLERY_STRIKE_TNT_COUNT; i++) {
			// Spread shots randomly inside the strike area
			double angle = world.method_8409().method_43058() * 6.2831854820251465; // full turn
			double radius = world.method_8409().method_43058() * 10.0; // 0–10 block scatter around target
			// Scatter is horizontal only; the aim keeps the target's height.
			net.minecraft.class_243 aim = targetPos.method_1031(Math.cos(angle) * radius, 0,
				Math.sin(angle) * radius);

			int delay = (int) (20 * (0.5 + world.method_8409().method_43058() * 1.5)); // Stagger 0.5–2 s
			// A random value r gives 20 * (0.5 + 1.5r) ticks, so r = 0.5 gives 25; the clamp holds
			// the result within 10 to 40 ticks.
			delay = class_3532.method_15340(delay, 10, 40);
			// The lambda captures world, muzzle and this shell's aim, and nothing is rechecked
			// when it runs, so the shell fires even if the gun block is gone by then.
			scheduleFire(world, delay, () -> fireOneShell(world, muzzleWorldPos, aim));
		}
	}

	private static void scheduleFire(class_3218 world, int delayTicks, Runnable action) {
		// ArtilleryScheduler counts the delay in ticks against the world's server.
		ArtilleryScheduler.schedule(world.method_8503(), delayTicks, action);
	}

	private static net.minecraft.class_243 getGunMuzzleWorldPos(class_3218 world, class_2338 mainPos) {
		class_2680 state = world.method_8320(mainPos);
		net.minecraft.class_2350 facing = net.minecraft.class_2350.field_11043; // default NORTH
		// Falls back to north when the block is not a ModelPartBlock or lacks FACING.
		if (state.method_26204() instanceof ModelPartBlock && state.method_28498(ModelPartBlock.FACING)) {
			facing = state.method_11654(ModelPartBlock.FACING);
		}

		// Gun center in world space
		double cx = mainPos.method_10263() + 0.5 + ModelPartBlock.STRUCTURE_CENTER_OFFSET_X;
		double cy = mainPos.method_10264() + 0.5 + ModelPartBlock.STRUCTURE_CENTER_OFFSET_Y;
		double cz = mainPos.method_10260() + 0.5 + ModelPartBlock.STRUCTURE_CENTER_OFFSET_Z;

		// Push the muzzle 10 blocks out from the gun center in the facing direction
		double offset = 10.0;
		double muzzleYOffset = 3.0; // Raise the muzzle above the gun center
		// The muzzle sits 3 blocks above the structure center and 10 blocks out along the facing;
		// facing east, for example, x grows by 10 while z stays at the center.
		return switch (facing) {
			case field_11043 -> new net.minecraft.class_243(cx, cy + muzzleYOffset, cz - offset); // NORTH
			case field_11035 -> new net.minecraft.class_243(cx, cy + muzzleYOffset, cz + offset); // SOUTH
			case field_11034 -> new net.minecraft.class_243(cx + offset, cy + muzzleYOffset, cz); // EAST
			case field_11039 -> new net.minecraft.class_243(cx - offset, cy + muzzleYOffset, cz); // WEST
			// Any other facing, such as up or down, uses the north placement.
			default -> new net.minecraft.class_243(cx, cy + muzzleYOffset, cz - offset);
		};
	}

	/**
	 * Toss one simulated TNT shell from origin toward target.
	 * Uses a simple ballistic arc: launch velocity calculated from target distance,
	 * then the entity travels airborne for its fuse duration (45–120 ticks).
	 */
	private static void fireOneShell(class_3218 world, class_243 origin, class_243 target) {
		// Components are in blocks; the arc is solved in seconds and converted to ticks only when
		// the velocity is set.
		class_243 delta = target.method_1020(origin);
		double horizDist = Math.sqrt(delta.field_1352 * delta.field_1352 + delta.field_1350 * delta.field_1350);

		// Choose a flight time proportional to distance (more distance → longer fuse)
		double flightSeconds = class_3532.method_15350(0.85 + horizDist / 40.0, 0.85, 2.2); // 0.85–2.2 s
		double gravity = 16.0; // Gravity in blocks per second squared
		double vx = delta.field_1352 / flightSeconds;
		double vz = delta.field_1350 / flightSeconds;
		//origin + vy*t - 0.5*g*t^2 = target
		//vy = (delta.y + 0.5 * g * t^2) / t
		double vy = (delta.field_1351 / flightSeconds) + (0.5 * gravity * flightSeconds);

		// Boost power with distance
		double powerMult = class_3532.method_15350(1.0 + horizDist / 120.0, 1.0, 1.9);
		// These boosts come after the arc is solved: at 40 blocks horizontal speed is scaled by
		// about 1.33 and vertical speed by about 1.13, capped at 1.9 and 1.25.
		vx *= powerMult; vz *= powerMult;
		vy *= class_3532.method_15350(1.0 + horizDist / 300.0, 1.0, 1.25);

		class_1541 tnt = new class_1541(world, origin.field_1352, origin.field_1351, origin.field_1350, null);
		// For t = 1.85 this gives 37 + 30 = 67 ticks; over the 0.85 to 2.2 s flight range the fuse
		// runs from 47 to 74 ticks.
		int fuse = (int) Math.round(flightSeconds * 20 + 30); // Fuse = flight + 1.5 s extra
		tnt.method_6967(class_3532.method_15340(fuse, 45, 120));
		tnt.method_18800(vx / 20.0, vy / 20.0, vz / 20.0); // Velocity in blocks/tick
		world.method_8649(tnt);

		// The sound plays at the muzzle, its pitch varied slightly per shot.
		world.method_43128(null, origin.field_1352, origin.field_1351, origin.field_1350,
			PROJECTILE_FIRE_SOUND, class_3419.field_15245,
			1.2f, 0.9f + world.method_8409().method_43057() * 0.15f);
	}
}
