/*
 * Creates the compressor's tile entity type and container type, and once init has put this object
 * on the mod event bus, answers Forge's registry, client-setup and model-bake events. Each
 * registry handler gives its parts an id under MODID. clientSetup ties the container type to its
 * screen and the tile type to its renderer, and bakeModels wraps the throwable item's inventory
 * model. The two types are built when the object is first touched, so they already exist when the
 * registry events ask for them.
 */
package me.renvenix.throwable

import me.renvenix.throwable.impl.block.compressor.*
import me.renvenix.throwable.impl.item.ThrowableBakedModel
import me.renvenix.throwable.impl.item.ThrowableBlockItem
import net.minecraft.block.Block
import net.minecraft.client.gui.ScreenManager
import net.minecraft.client.renderer.model.ModelResourceLocation
import net.minecraft.inventory.container.ContainerType
import net.minecraft.item.Item
import net.minecraft.tileentity.TileEntityType
import net.minecraftforge.client.event.ModelBakeEvent
import net.minecraftforge.common.extensions.IForgeContainerType
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.client.registry.ClientRegistry
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext

/**
 * Registers the mod's parts under MODID and joins the client side to them.
 */
object Registries : Initialized {
    /**
     * build(null) supplies no data-fixer type.
     */
    val compressorTileEntityType = TileEntityType.Builder.create(::CompressorTileEntity, CompressorBlock).build(null)
    val compressorContainerType = IForgeContainerType.create(CompressorContainer.Factory)

    /**
     * This has to run before the registry events fire; ThrowableMod calls it from its constructor.
     */
    override fun init() = FMLJavaModLoadingContext.get().modEventBus.register(this)

    @SubscribeEvent
    fun registerBlocks(event: RegistryEvent.Register<Block>) =
        event.registry.register(CompressorBlock.setRegistryName(MODID, "compressor"))

    @SubscribeEvent
    fun registerItems(event: RegistryEvent.Register<Item>) = event.registry.registerAll(
        CompressorItem.setRegistryName(MODID, "compressor"),
        ThrowableBlockItem.setRegistryName(MODID, "throwable_block")
    )

    @SubscribeEvent
    fun registerTileEntityTypes(event: RegistryEvent.Register<TileEntityType<*>>) =
        event.registry.register(compressorTileEntityType.setRegistryName(MODID, "compressor"))

    @SubscribeEvent
    fun registerContainerTypes(event: RegistryEvent.Register<ContainerType<*>>) =
        event.registry.register(compressorContainerType.setRegistryName(MODID, "compressor"))

    @SubscribeEvent
    fun clientSetup(event: FMLClientSetupEvent) {
        ScreenManager.registerFactory(compressorContainerType, ::CompressorScreen)
        ClientRegistry.bindTileEntityRenderer(compressorTileEntityType, ::CompressorTER)
    }

    @SubscribeEvent
    fun bakeModels(event: ModelBakeEvent) {
        // This swaps the model already baked for the item's inventory variant for a wrapper around
        // it. getValue throws if no model was baked under that location.
        val location = ModelResourceLocation(ThrowableBlockItem.registryName!!, "inventory")
        event.modelRegistry[location] = ThrowableBakedModel(event.modelRegistry.getValue(location))
    }
}
