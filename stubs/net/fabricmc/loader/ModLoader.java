// Stand-in for Fabric Loader starting a mod; not Fabric's code. Runs the main, then the client entrypoints of fabric.mod.json, once.
package net.fabricmc.loader;

import java.io.InputStreamReader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class ModLoader {
   private static boolean loaded;

   public static synchronized void load() throws ReflectiveOperationException {
      if (loaded) return;
      loaded = true;
      JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(ModLoader.class.getResourceAsStream("/fabric.mod.json")))
         .getAsJsonObject().getAsJsonObject("entrypoints");
      for (JsonElement name : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(name)).onInitialize();
      // Client entrypoints always run here, after main; Fabric Loader runs them only on a physical
      // client.
      for (JsonElement name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name)).onInitializeClient();
   }

   private static Object create(JsonElement name) throws ReflectiveOperationException {
      return Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
   }
}
