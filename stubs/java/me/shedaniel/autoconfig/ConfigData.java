// Stand-in for AutoConfig's ConfigData marker.
package me.shedaniel.autoconfig;

public interface ConfigData
{
}
