// Stand-in for Fabric Loader's Environment annotation; not Fabric's code.
package net.fabricmc.api;

public @interface Environment {
   EnvType value();
}
