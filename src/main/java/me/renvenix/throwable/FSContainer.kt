/*
 * Base container that lays out the player inventory, registering one Slot per inventory index
 * through func_75146_a. Subclasses call addNormalPlayerSlots; its flag locks the hotbar slot
 * matching playerInventory.field_70461_c.
 */
package me.renvenix.throwable

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.ContainerType
import net.minecraft.inventory.container.Slot

abstract class FSContainer(type: ContainerType<*>, id: Int) : Container(type, id) {
    fun addNormalPlayerSlots(playerInventory: PlayerInventory, shouldLimitTakeStack: Boolean) {
        for (row in 0 until 3) {
            for (column in 0 until 9) {
                // Main-inventory indices 9 to 35 sit on an 18-pixel grid; row 1, column 2 gives
                // index 20 at x 44, y 102.
                func_75146_a(Slot(playerInventory, row * 9 + column + 9, 8 + column * 18, 84 + row * 18))
            }
        }
        // Hotbar indices 0 to 8 form one row at y 142, below the three main rows.
        for (column in 0 until 9) {
            func_75146_a(
                // The currently selected hotbar slot can be locked so its stack can't be taken
                if (column == playerInventory.field_70461_c && shouldLimitTakeStack)
                    object : Slot(playerInventory, column, 8 + column * 18, 142) {
                        override fun func_82869_a(playerIn: PlayerEntity) = false
                    }
                else
                    Slot(playerInventory, column, 8 + column * 18, 142)
            )
        }
    }
}
