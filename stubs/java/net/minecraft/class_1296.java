// Stand-in for Minecraft's PassiveEntity (intermediary class_1296): the breeding age, below 0 for a baby.
package net.minecraft;

public abstract class class_1296 extends class_1309
{
    private int breedingAge;

    protected class_1296(class_1299<? extends class_1296> type, class_1937 level)
    {
        super(type, level);
    }

    public int method_5618()
    {
        return breedingAge;
    }

    public void method_5614(int age)
    {
        this.breedingAge = age;
    }

    // Ages by the given seconds, never past 0.
    public void method_5615(int age)
    {
        method_5614(Math.min(0, breedingAge + age * 20));
    }

    @Override
    public boolean method_6109()
    {
        return breedingAge < 0;
    }

    public void method_7217(boolean baby)
    {
        method_5614(baby ? -24000 : 0);
    }

    public boolean method_19184()
    {
        return false;
    }

    @Override
    public void method_5652(class_2487 tag)
    {
        super.method_5652(tag);
        // Only Age is written here; the game's PassiveEntity also saves ForcedAge.
        tag.method_10569("Age", breedingAge);
    }

    @Override
    public void method_5749(class_2487 tag)
    {
        super.method_5749(tag);
        method_5614(tag.method_10550("Age"));
    }
}
