/*
 * A single item that is held and charged like a bow. On release it spawns a
 * CustomFallingBlockEntity carrying the block named by the stack's "block" NBT string and launches
 * it from the player. While the item is in use, each tick sets a "using" NBT flag and release
 * clears it, and ThrowableISTER reads that flag to change how the item is drawn. The block name
 * goes through the Forge block registry and then a placement state is derived. The Entity.shoot
 * extension turns pitch, yaw and speed into the thrown entity's motion and rotation.
 */
package me.renvenix.throwable.impl.item

import java.util.concurrent.Callable
import java.util.Random

import me.renvenix.throwable.impl.CustomFallingBlockEntity

import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.entity.Entity
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.BlockItemUseContext
import net.minecraft.item.BowItem
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.item.ItemUseContext
import net.minecraft.item.UseAction
import net.minecraft.stats.Stats
import net.minecraft.util.ActionResult
import net.minecraft.util.Hand
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.MathHelper
import net.minecraft.util.math.Vec3d
import net.minecraft.world.World
import net.minecraftforge.registries.ForgeRegistries

/**
 * Registers ThrowableISTER as the stack renderer, so the item is drawn by rendering its stored
 * block.
 */
object ThrowableBlockItem : Item(Item.Properties().setISTER { Callable { ThrowableISTER } }) {
    override fun func_77659_a(worldIn: World, playerIn: PlayerEntity, handIn: Hand): ActionResult<ItemStack> {
        playerIn.func_184598_c(handIn)
        return ActionResult.func_226249_b_(playerIn.func_184586_b(handIn))
    }

    // This length sets how long the item can be held. Release subtracts timeLeft from it to get
    // the ticks held.
    override fun func_77626_a(stack: ItemStack): Int {
        return 72000
    }

    override fun func_77661_b(stack: ItemStack): UseAction {
        return UseAction.BOW
    }

    override fun func_219972_a(worldIn: World, livingEntityIn: LivingEntity, stack: ItemStack, count: Int) {
        // Runs on every use tick, so the flag is true for the whole time the item is held.
        stack.func_196082_o().func_74757_a("using", true)
    }

    override fun func_77615_a(stack: ItemStack, worldIn: World, entity: LivingEntity, timeLeft: Int) {
        // Cleared before the player check, so any entity that stops using the item resets the
        // flag.
        stack.func_196082_o().func_74757_a("using", false)
        if (entity !is PlayerEntity) return
        // Elapsed ticks are 72000 minus timeLeft, so a release at timeLeft 71990 passes 10 ticks
        // to the bow charge curve.
        val charge = BowItem.func_185059_b(func_77626_a(stack) - timeLeft)
        // No throw happens below 0.1 charge or when field_72995_K is set, and the stack is not
        // shrunk in those cases.
        if (charge < 0.1 || worldIn.field_72995_K) return
        // If the stored name resolves to no block, nothing spawns and nothing is consumed.
        val blockState = getBlockStateNBT(stack, entity) ?: return
        val thrown = CustomFallingBlockEntity(
            worldIn, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), blockState
        )
        // The throw speed is charge times 3, so a full charge of 1.0 gives a speed of 3.0, with an
        // inaccuracy of 0.5.
        thrown.shoot(
            entity, entity.field_70125_A,
            entity.field_70177_z, charge * 3.0f, 0.5f
        )
        // The stack loses one item unless field_75098_d is set on the player's field_71075_bZ.
        if (!entity.field_71075_bZ.field_75098_d) {
            stack.func_190918_g(1)
        }
        entity.func_71029_a(Stats.field_75929_E.func_199076_b(ThrowableBlockItem))
        // Added to the world only after shoot has set its motion and rotation.
        worldIn.func_217376_c(thrown)
    }

    // Builds a use context with a null hit result. Any throwable raised while deriving the
    // placement state falls back to the block's default state.
    private fun getBlockState(block: Block, playerEntity: PlayerEntity?): BlockState? {
        return try {
            block.func_196258_a(BlockItemUseContext(ItemUseContext(playerEntity, Hand.MAIN_HAND, null)))
        } catch (t: Throwable) {
            block.func_176223_P()
        }
    }

    fun getBlockStateNBT(stack: ItemStack, playerEntity: PlayerEntity? = null): BlockState? {
        val value = ForgeRegistries.BLOCKS.getValue(
            ResourceLocation(
                stack.func_196082_o().func_74779_i("block")
            )
        )
        // Returns null when the registry lookup yields null. playerEntity defaults to null for
        // callers with no player, such as the renderer.
        return value?.let { getBlockState(it, playerEntity) }
    }
}

/**
 * The direction is the unit vector from yaw and pitch in degrees: pitch 0 and yaw 0 gives (0, 0,
 * 1), and yaw 90 gives about (-1, 0, 0). Each axis then gets Gaussian jitter of 0.0075 times
 * inaccuracy, and the result is scaled by velocity.
 */
fun Entity.shoot(shooter: Entity, pitch: Float, yaw: Float, velocity: Float, inaccuracy: Float) {
    // Direction Vector
    val x = -MathHelper.func_76126_a(yaw * (Math.PI.toFloat() / 180f)).toDouble() * MathHelper.func_76134_b(
        pitch * (Math.PI.toFloat() / 180f)
    )
    val y = -MathHelper.func_76126_a(pitch * (Math.PI.toFloat() / 180f)).toDouble()
    val z = MathHelper.func_76134_b(yaw * (Math.PI.toFloat() / 180f)).toDouble() * MathHelper.func_76134_b(
        pitch * (Math.PI.toFloat() / 180f)
    )
    // Jitter is added after normalizing and before scaling, so it grows with velocity. Each axis
    // draws from a fresh Random.
    val vec3d =
        Vec3d(x, y, z).func_72432_b().func_72441_c(
            Random().nextGaussian() * 0.0075f * inaccuracy,
            Random().nextGaussian() * 0.0075f * inaccuracy,
            Random().nextGaussian() * 0.0075f * inaccuracy
        ).func_186678_a(velocity.toDouble())

    func_213317_d(vec3d)
    val horizontalSpeed = MathHelper.func_76133_a(Entity.func_213296_b(vec3d)).toDouble()
    // Yaw and pitch are recomputed from the final jittered motion, and the same values are copied
    // into field_70126_B and field_70127_C.
    this.field_70177_z = (MathHelper.func_181159_b(vec3d.field_72450_a, vec3d.field_72449_c) * (180.0f / Math.PI.toFloat())).toFloat()
    this.field_70125_A = (MathHelper.func_181159_b(vec3d.field_72448_b, horizontalSpeed) * (180.0f / Math.PI.toFloat())).toFloat()
    this.field_70126_B = this.field_70177_z
    this.field_70127_C = this.field_70125_A
    // Adds the shooter's horizontal motion. Its vertical motion is added only when the shooter's
    // field_70122_E is false.
    this.func_213317_d(
        this.func_213322_ci().func_72441_c(
            shooter.func_213322_ci().field_72450_a,
            if (shooter.field_70122_E) 0.0 else shooter.func_213322_ci().field_72448_b,
            shooter.func_213322_ci().field_72449_c
        )
    )
}
