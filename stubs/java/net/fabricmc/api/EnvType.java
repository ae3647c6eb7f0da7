// Stand-in for Fabric's EnvType.
package net.fabricmc.api;

public enum EnvType
{
    CLIENT, SERVER
}
