/*
 * Callback that builds an image request for the stored name, starting an ImageRequestBuilder from
 * the fragment's l0() result and using the name as the image URL. Kind 0 and every other kind run
 * the same steps, so kind does not change what is returned.
 */
package app.music2;

import app.action.ActionCallback;
import app.image.ImageRequestBuilder;
import com.lanrovo.videoeditor.ui.music.NewMusicFragment;

public final
class DialogBuilderFactory
implements ActionCallback
{
	 public final NewMusicFragment fragment;
	 public final String name;
	 public final int kind;
	 
	 
	 public DialogBuilderFactory(NewMusicFragment p1, String p2, int p3)
	 {
	  super();
	  kind=p3;
	  fragment=p1;
	  name=p2;
	 }
	 
	 
	 @Override
	 public final Object invoke()
	 {
	  // Each branch creates its own builder, so no builder is shared between calls.
	  switch (kind)
	  {
	   default:
	    ImageRequestBuilder  builder =new ImageRequestBuilder(this.fragment.l0());
	    builder.setImageUrl(this.name);
	    Object request =builder.build();
	    return request;
	    
	   case 0:
	    ImageRequestBuilder imageBuilder = new ImageRequestBuilder(this.fragment.l0());
	    imageBuilder.setImageUrl(this.name);
	    Object imageRequest =imageBuilder.build();
	    return imageRequest;
	  }
	 }
	 
	 
	}
