/*
 * Declares the particle settings as a NeoForge common config spec and keeps a plain float copy of
 * each setting for fast reads. The static block builds ten range-checked doubles under one
 * "Particle Config" section and freezes them into COMMON_CONFIG. updateCachedValues copies the
 * current values into the cache fields. Those fields hold 0 until it first runs, so it has to be
 * called after the config is loaded, and again after any change, before the render code can see
 * the values.
 */
package lannerix.potb.config;

import net.neoforged.neoforge.common.ModConfigSpec;

// Particle Config File
public class POTBParticleConfigFile {
    /**
     * Built once in the static block. The values below can only be read after this spec has been
     * loaded.
     */
    public static final ModConfigSpec COMMON_CONFIG;
    public static final ModConfigSpec.DoubleValue BaseParticleValue;
    public static final ModConfigSpec.DoubleValue InnateParticleValue;
    public static final ModConfigSpec.DoubleValue WinParticleRate;
    public static final ModConfigSpec.DoubleValue LoseParticleRate;
    public static final ModConfigSpec.DoubleValue MinValueParticleRate;
    public static final ModConfigSpec.DoubleValue NoEnchantParticleRate;
    public static final ModConfigSpec.DoubleValue FinalParticleRate;
    public static final ModConfigSpec.DoubleValue FinalEnchantParticleRate;
    public static final ModConfigSpec.DoubleValue FinalFireParticleRate;
    public static final ModConfigSpec.DoubleValue FinalInnateFireParticleRate;

    //valores en caché (actualizados en updateCachedValues)
    public static float cacheBaseParticleValue;
    /**
     * Like every cache field, this stays 0 until updateCachedValues runs, and any rate multiplied
     * by it in the render handler then comes out as 0.
     */
    public static float cacheInnateParticleValue;
    public static float cacheWinParticleRate;
    public static float cacheLoseParticleRate;
    public static float cacheMinValueParticleRate;
    public static float cacheNoEnchantParticleRate;
    public static float cacheFinalParticleRate;
    public static float cacheFinalEnchantParticleRate;
    public static float cacheFinalFireParticleRate;
    public static float cacheFinalInnateFireParticleRate;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
        // Every key defined below is nested in this section, and the matching pop has to come
        // before build.
        builder.push("Particle Config");
        BaseParticleValue = builder
                .comment("Base State Particle Ratio, this setting allows you to control the amount of particles generated on a compatible weapon or item when it is base enchanted.\n Standard and recommended value 0.5")
                .defineInRange("baseParticleValue", 0.5, 0.1, 1.0);
        InnateParticleValue = builder
                .comment("Ratio of particles generated when the player executes an Innate Skill\n Standard and recommended value 0.35")
                .defineInRange("innateParticleValue", 0.35, 0.1, 1.0);
        // Win, Lose and Min combine in the render handler as max(min, win × lose^n), where n is
        // the number of mapped enchantments on the item. With the defaults, n=1 gives 0.85 and n=2
        // gives 0.7225. From n=8 on (0.85^8 ≈ 0.272) the result is held at 0.3.
        WinParticleRate = builder
                .comment("Base value of percentage type, on which the particle system iterates, this value will be distributed based on the loss factor." +
                        "\nThe recommended value is '1.0' which represents 100% when you have a single enchantment")
                .defineInRange("winParticleRate", 1.0, 0.1, 2.0);
        LoseParticleRate = builder
                .comment("The particle loss factor determines how much the particles are reduced for each enchantment.\nThe recommended value 0.85 (15%) reduction for each enchantment")
                .defineInRange("loseParticleRate", 0.85, 0.1, 1.0);
        MinValueParticleRate = builder
                .comment("Minimum achievable value based on mapped enchantments.\nThe recommended value 0.3 (70%)")
                .defineInRange("minParticleRate", 0.3, 0.1, 1.0);
        // Used in place of the formula above when n is 0. Its default is the top of its range.
        NoEnchantParticleRate = builder
                .comment("Percentage generated when there are no enchantments but the weapon is set to generate particles\nThe recommended value 1.0 (100%)")
                .defineInRange("noEnchantParticleRate", 1.0, 0.1, 1.0);
        // Scales the own particles of each mapped enchantment other than Fire Aspect, on top of
        // the enchantment factor and the base or innate proportion.
        FinalParticleRate = builder
                .comment("Determines the final proportion of particles generated at the end of the process, this applies to the 'Enchant' and 'Flame' particles.\nThe recommended value 0.43 (57%)")
                .defineInRange("finalParticleRate", 0.43, 0.1, 1.0);
        // Scales the vanilla enchant particle, which is shown for any enchanted stack.
        FinalEnchantParticleRate = builder
                .comment("Determines the final proportion of particles generated at the end of the process, this applies only to the 'Enchant' particle\nThe recommended value 0.3 (70%)")
                .defineInRange("finalEnchantParticleRate", 0.3, 0.1, 1.0);
        // Scales the regular flame particles. With the defaults, one enchantment and the base
        // state, the rate is 0.85 × 0.5 × 0.5 = 0.2125.
        FinalFireParticleRate = builder
                .comment("Determines the final proportion of particles generated at the end of the process, this applies only to the 'Flame' particle\nThe recommended value 0.5 (50%)")
                .defineInRange("finalFireParticleRate", 0.5, 0.1, 1.0);
        // During an innate skill this is the whole rate for the innate flame, with no enchantment
        // factor or proportion applied.
        FinalInnateFireParticleRate = builder
                .comment("Determines the final proportion of particles generated at the end of the process, this applies only to the 'Flame Wind' particle\nThe recommended value 0.4 (60%)")
                .defineInRange("finalInnateFireParticleRate", 0.4, 0.1, 1.0);
        builder.pop();
        COMMON_CONFIG = builder.build();
    }

    /**
     * Reads all ten live values and narrows each to float. The render handler reads only these
     * fields, so run this after every load or reload.
     */
    public static void updateCachedValues() {
        cacheBaseParticleValue = BaseParticleValue.get().floatValue();
        cacheInnateParticleValue = InnateParticleValue.get().floatValue();
        cacheWinParticleRate = WinParticleRate.get().floatValue();
        cacheLoseParticleRate = LoseParticleRate.get().floatValue();
        cacheMinValueParticleRate = MinValueParticleRate.get().floatValue();
        cacheNoEnchantParticleRate = NoEnchantParticleRate.get().floatValue();
        cacheFinalParticleRate = FinalParticleRate.get().floatValue();
        cacheFinalEnchantParticleRate = FinalEnchantParticleRate.get().floatValue();
        cacheFinalFireParticleRate = FinalFireParticleRate.get().floatValue();
        cacheFinalInnateFireParticleRate = FinalInnateFireParticleRate.get().floatValue();
    }
}
