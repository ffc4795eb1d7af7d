/*
 * Adds three flat feathers to the inherited player model, all hung under field_78116_c so they
 * follow that part. The constructor builds a group part, three feather pivots under it and two
 * chained segments per feather. It fixes each part's angle once through setRotationAngle, and
 * nothing here animates them.
 */
package com.mideza.rotp_ul.client.model.entitylayer;

import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

public class HeadFeathersModel<T extends LivingEntity> extends PlayerModel<T> {

	/**
	 * Parent of all three feathers and the only one attached to the inherited part, so moving or
	 * hiding it affects every feather.
	 */
	private final ModelRenderer feathers;
	private final ModelRenderer feather1;
	private final ModelRenderer bone;
	private final ModelRenderer bone2;
	private final ModelRenderer feather2;
	private final ModelRenderer bone3;
	private final ModelRenderer bone4;
	private final ModelRenderer feather3;
	private final ModelRenderer bone5;
	private final ModelRenderer bone6;

	public HeadFeathersModel(float inflate, boolean slim) {

		super(inflate, slim);

		feathers = new ModelRenderer(this);
		feathers.func_78793_a(0.0F, 0.5F, 0.0F);
		this.field_78116_c.func_78792_a(feathers);

		feather1 = new ModelRenderer(this);
		feather1.func_78793_a(0.0F, -7.5F, -4.6F);
		feathers.func_78792_a(feather1);

		bone = new ModelRenderer(this);
		bone.func_78793_a(0.0F, -2.5F, 0.0F);
		feather1.func_78792_a(bone);
		// Angles are in radians: the lower segment tips 0.2182 (about 12.5°) on x, and its child
		// turns back 0.3927 (22.5°), so the upper segment ends about 10° the other way.
		this.setRotationAngle(bone, 0.2182F, 0.0F, 0.0F);
		// A 1 by 3 box of zero depth is a flat plane that uses 2 by 3 texture pixels, so the
		// offsets step 2 across and 3 down without overlapping.
		bone.func_78784_a(0, 0).func_228303_a_(-0.5F, 0.0F, 0.0F, 1.0F, 3.0F, 0.0F, 0.0F, false);

		bone2 = new ModelRenderer(this);
		bone2.func_78793_a(0.0F, 0.0F, 0.0F);
		bone.func_78792_a(bone2);
		this.setRotationAngle(bone2, -0.3927F, 0.0F, 0.0F);
		bone2.func_78784_a(2, 0).func_228303_a_(-0.5F, -3.0F, 0.0F, 1.0F, 3.0F, 0.0F, 0.0F, false);

		feather2 = new ModelRenderer(this);
		feather2.func_78793_a(1.0F, -7.5F, -4.6F);
		feathers.func_78792_a(feather2);
		// The side feathers sit one unit either side of centre and roll ±0.3927 on z, fanning the
		// three out.
		this.setRotationAngle(feather2, 0.0F, 0.0F, 0.3927F);

		bone3 = new ModelRenderer(this);
		bone3.func_78793_a(0.0F, -2.5F, 0.0F);
		feather2.func_78792_a(bone3);
		this.setRotationAngle(bone3, 0.2182F, 0.0F, 0.0F);
		bone3.func_78784_a(0, 3).func_228303_a_(-0.5F, 0.0F, 0.0F, 1.0F, 3.0F, 0.0F, 0.0F, false);

		bone4 = new ModelRenderer(this);
		bone4.func_78793_a(0.0F, 0.0F, 0.0F);
		bone3.func_78792_a(bone4);
		this.setRotationAngle(bone4, -0.3927F, 0.0F, 0.0F);
		bone4.func_78784_a(2, 3).func_228303_a_(-0.5F, -3.0F, 0.0F, 1.0F, 3.0F, 0.0F, 0.0F, false);

		feather3 = new ModelRenderer(this);
		feather3.func_78793_a(-1.0F, -7.5F, -4.6F);
		feathers.func_78792_a(feather3);
		this.setRotationAngle(feather3, 0.0F, 0.0F, -0.3927F);

		bone5 = new ModelRenderer(this);
		bone5.func_78793_a(0.0F, -2.5F, 0.0F);
		feather3.func_78792_a(bone5);
		this.setRotationAngle(bone5, 0.2182F, 0.0F, 0.0F);
		bone5.func_78784_a(4, 0).func_228303_a_(-0.5F, 0.0F, 0.0F, 1.0F, 3.0F, 0.0F, 0.0F, false);

		bone6 = new ModelRenderer(this);
		bone6.func_78793_a(0.0F, 0.0F, 0.0F);
		bone5.func_78792_a(bone6);
		this.setRotationAngle(bone6, -0.3927F, 0.0F, 0.0F);
		bone6.func_78784_a(4, 3).func_228303_a_(-0.5F, -3.0F, 0.0F, 1.0F, 3.0F, 0.0F, 0.0F, false);

	}

	/**
	 * Overwrites all three angles, so a call meant for one axis also resets the other two to the
	 * given values.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
