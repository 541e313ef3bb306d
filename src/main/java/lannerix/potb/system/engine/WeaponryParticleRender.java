/*
 * Spawns particles on the items an entity holds whenever a RenderParticleEvent.ParticleEvent
 * fires. For each hand, it counts how many mapped enchantments the stack has and turns that count
 * into a scaling factor. It then emits flame, vanilla enchant, per-enchantment and innate
 * particles through one shared emitter. All rates come from the float cache in
 * POTBParticleConfigFile, so those fields must already be filled. A custom innate particle on the
 * main hand ends the whole handler, so the off hand is then skipped.
 */
package lannerix.potb.system.engine;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.neoforged.bus.api.SubscribeEvent;

import lannerix.potb.client.MutableSimpleParticleEmitter;
import lannerix.potb.config.POTBParticleConfigFile;
import lannerix.potb.listeners.SolarArcanaListener;
import lannerix.potb.system.data.ParticleBladeCacheData;
import lannerix.potb.system.events.RenderParticleEvent;
import lannerix.potb.system.json.AddInnateSkillParticleMaps;
import lannerix.sl.epicfight.model.weaponry.ShapeJsonReaderSystem;
import lannerix.sl.epicfight.model.weaponry.ShapeParticleEngine;

// Particle Render System.
public class WeaponryParticleRender {
    /**
     * Shared by every call. Each use is preceded by setParticle, so the particle emitted is always
     * the one set just before the call.
     */
    public static final MutableSimpleParticleEmitter SIMPLE_PARTICLE_EMITTER = new MutableSimpleParticleEmitter(null);

    // Main render Event.
    @SubscribeEvent
    public static void onRenderParticleEvent(RenderParticleEvent.ParticleEvent event) {
        LivingEntity entity = event.getEntity();

        boolean innateActive = event.isInInnateState();
        // With the defaults this is 0.35 while the innate state is active and 0.5 otherwise. It
        // scales every path except the innate ones.
        float proporcionParticulas = innateActive ? POTBParticleConfigFile.cacheInnateParticleValue : POTBParticleConfigFile.cacheBaseParticleValue;

        // Visits MAIN_HAND first, then OFF_HAND.
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack itemStack = entity.getItemInHand(hand);
            // Used only as the key for the innate particle lookup.
            ResourceLocation itemID = BuiltInRegistries.ITEM.getKey(itemStack.getItem());

            var weaponryData = ShapeJsonReaderSystem.getWeaponryParams(itemStack);
            // May be null. All three fire flags below then default to false.
            var weaponryFireConfig = weaponryData.fire_config();

            // When getSolarSkill returns true, the regular flame particles are suppressed, but the
            // innate flame is not.
            boolean isObscuridad = SolarArcanaListener.getSolarSkill(entity);
            boolean isDisableFire = (weaponryFireConfig != null) && weaponryFireConfig.is_disable_fire();
            boolean isBypassFire = (weaponryFireConfig != null) && weaponryFireConfig.is_bypass_fire();
            boolean isAltFlame = (weaponryFireConfig != null) && weaponryFireConfig.is_alternative_fire();

            // An off-hand item is skipped when the patch reports it invalid. This check comes
            // after the lookups above, so those lookups run for it anyway.
            if (hand == InteractionHand.OFF_HAND && !event.getEntityPatch().isOffhandItemValid()) continue;

            // Obtener el factor de partículas basado en encantamientos activos
            long activeEnchantments = ParticleBladeCacheData.getEnchantCache().keySet().stream()
                    .filter(e -> EnchantmentHelper.getTagEnchantmentLevel(e, itemStack) > 0)
                    .count();
            // Example with the defaults: two mapped enchantments give max(0.3, 1.0 × 0.85²) =
            // 0.7225, while none give 0.3's counterpart 1.0 from the no-enchant rate.
            float factorParticulas = (activeEnchantments > 0) ?
                    Math.max(POTBParticleConfigFile.cacheMinValueParticleRate, POTBParticleConfigFile.cacheWinParticleRate * (float) Math.pow(POTBParticleConfigFile.cacheLoseParticleRate, activeEnchantments)) :
                    POTBParticleConfigFile.cacheNoEnchantParticleRate; // Valor si no hay encantamientos

            // Fire Particles Handler
            ParticleBladeCacheData.getFlameCache().forEach((enchantment, particle) -> {
                // With bypass set, every flame-map entry emits even without its enchantment. The
                // disable flag below still wins over bypass.
                if (EnchantmentHelper.getTagEnchantmentLevel(enchantment, itemStack) > 0 || isBypassFire) {
                    // This return leaves only the lambda for this entry, and the loop moves on to
                    // the next one.
                    if (isDisableFire) return;

                    // Selección de partícula: si isAltFlame es true, usamos alternate
                    SimpleParticleType fireParticle = isAltFlame ?
                            particle.alternate() :
                            particle.main();

                    // The hand gets one emission per matching flame entry, so two matching entries
                    // double the flame.
                    if (!isObscuridad) {
                        ShapeParticleEngine.generateHandParticles(entity,
                                hand,
                                SIMPLE_PARTICLE_EMITTER.setParticle(fireParticle),
                                factorParticulas * POTBParticleConfigFile.cacheFinalFireParticleRate * proporcionParticulas
                        );
                    }
                }
            });

            // Enchant handler via ItemStack value
            if (itemStack.isEnchanted()) {
                // isEnchanted is true for any enchantment, mapped or not. With one mapped
                // enchantment in the base state, the amount is 0.85 × 0.3 × 0.5 = 0.1275.
                ShapeParticleEngine.generateHandParticles(entity,
                        hand,
                        SIMPLE_PARTICLE_EMITTER.setParticle(ParticleTypes.ENCHANT),
                        factorParticulas * POTBParticleConfigFile.cacheFinalEnchantParticleRate * proporcionParticulas); //Base value of 'Enchant' is 70% for faster particle flow
            }

            // Enchantments Particle Handler
            ParticleBladeCacheData.getEnchantCache().forEach((enchantment, particle) -> {
                // Fire Aspect is skipped here even when it is in the enchant map, but it still
                // counts toward activeEnchantments above. Its flame, if mapped, comes from the
                // flame loop.
                if (!enchantment.is(Enchantments.FIRE_ASPECT) && EnchantmentHelper.getTagEnchantmentLevel(enchantment, itemStack) > 0) {
                    ShapeParticleEngine.generateHandParticles(entity,
                            hand,
                            SIMPLE_PARTICLE_EMITTER.setParticle(particle),
                            factorParticulas * POTBParticleConfigFile.cacheFinalParticleRate * proporcionParticulas);
                }
            });

            // Innate Particle Handler
            if (innateActive) {
                // Looked up by item registry id, so the setting applies per item type and not per
                // stack.
                AddInnateSkillParticleMaps.InnateSkillParticleEntry innateEntry = ParticleBladeCacheData.getInnateParticleCache().get(itemID);
                // this system looks up the Innate Particle Map and checks if there is a custom setup to override the default Innate Flame particles.
                if (innateEntry != null && innateEntry.innateParticle() != null) {
                    SimpleParticleType innateParticle = innateEntry.getInnateParticle();
                    // This amount is passed as is, with no enchantment factor or proportion
                    // applied.
                    float amount = innateEntry.innateAmount();
                    // if the custom value is not null, the loop stops here and generate the custom particles for the innate
                    if (innateParticle != null && amount > 0) {
                        ShapeParticleEngine.generateHandParticles(entity,
                                hand,
                                SIMPLE_PARTICLE_EMITTER.setParticle(innateParticle),
                                amount
                        );
                        // Ends the whole handler, not just this hand. When the main hand takes
                        // this path, the off hand is never processed.
                        return;
                    }
                }
                // Innate Fire particle flow Custom system (To disable the flame on custom innates)
                if (isDisableFire) continue;

                // Like the custom innate path, the innate flame uses only the innate fire rate,
                // and it is emitted even when getSolarSkill is true.
                ParticleBladeCacheData.getInnateFlameCache().forEach((enchantment, particle) -> {
                    if (EnchantmentHelper.getTagEnchantmentLevel(enchantment, itemStack) > 0 || isBypassFire) {
                        // Selección de partícula: si isAltFlame es true, usamos alternate
                        SimpleParticleType fireOnInnate = isAltFlame ?
                                particle.alternate() :
                                particle.main();
                        // Emits once per matching innate-flame entry. With the bypass flag set,
                        // that means every entry in the map.
                        ShapeParticleEngine.generateHandParticles(entity,
                                hand,
                                SIMPLE_PARTICLE_EMITTER.setParticle(fireOnInnate),
                                POTBParticleConfigFile.cacheFinalInnateFireParticleRate);
                    }
                });
            }
        }
    }
}
