/*
 * Plays a frame sequence by holding the current frame and a timer taken from the shared timer
 * manager. upDate, called each tick, checks whether that timer has run out. If it has, it moves to
 * the frame matching the time overrun, carrying leftover time forward, or applies the end mode
 * once the sequence is exhausted. paint draws every sub-image of the current frame through a
 * matrix built from anchor, scale, rotation and position. Callers set a sequence and mode, call
 * play, then call upDate and paint each tick, and call release when done.
 */
package com.t3.t3opengl;

import com.t3.t3window.Graphics;

/**
 * 
 * 例子: FrameAnimation anim = new FrameAnimation(); 
 * anim.setMode(anim.MODE_ONCE);
 * anim.setFrameSequence(120);
 * 
 */

public class FrameAnimation {
	Frame frame=null;
	FrameSequence d_fs=null;
	int frame_id = 0;
	/**
	 * Each instance claims its own timer when constructed; release hands it back.
	 */
	int timer_id = t3.timerMgr.request_timer();
	int now_frame = 0;
	public static final int MODE_ONCE = 0;			//放指定序列帧
	public static final int MODE_ONCE_BEGIN = 1;    //放完后停在第一帧
	public static final int MODE_ONCE_END = 2;	    //放完后停在最后一帧
	public static final int MODE_LOOP = 3;
	/**
	 * Back and forth: direction flips at each end.
	 */
	public static final int MODE_LOOP_ = 4;		    //往返
	int mode = MODE_LOOP;							//模式
	boolean positive = true;					    //方向
	float speed = 1.0f;								//速度 
	
	
	
	public void setMode( int _mode){
		mode = _mode;
	}
	
	public void setSpeed( float _speed ){
		speed = _speed;
	}
	
	/**
	 * Starts from the first frame, or from the last when setBacktrack made positive false, timing
	 * that frame's d_time at the current speed.
	 */
	public void play(){
		if( ( d_fs==null )
				|| (d_fs.getLength()==0)	//数据异常
				){
			t3.timerMgr.timer_cancel(timer_id);
			frame = null;
			frame_id = 0;
			return;
		}
		if( positive ){
			frame_id = 0;
			frame = d_fs.get( frame_id );
		}else{
			frame_id = d_fs.getLength()-1;
			frame = d_fs.get( frame_id );
		}
		//进入正常状态
		
			t3.timerMgr.timer_start(timer_id, frame.d_time,speed);
		
	}
	
	public void playFrameSequence(int id){
		setFrameSequence(t3.frameMgr.getFrameSequence(id));
		play();//进入正常状态
	}
	public void playFrameSequence(FrameSequence fs){
		setFrameSequence(fs);
		play();//进入正常状态
		}
	
	public void setFrameSequence(int id){
			setFrameSequence(t3.frameMgr.getFrameSequence(id));
	}

	public void setFrameSequence(FrameSequence fs){
				// A null or empty sequence clears the frame but keeps the previous d_fs, so paint
				// draws nothing while a later play restarts the old sequence.
				if( fs != null && fs.getLength() != 0 ){
					d_fs = fs;
				}else{
					frame = null;
					frame_id = 0;
				}
			}
	
	public void Pause(){
		t3.timerMgr.timer_pause(timer_id);	//计时器暂停计时 
	}
	public void stop(){
		t3.timerMgr.timer_cancel(timer_id);
		frame = null;
		frame_id = 0;
		
	}
	public void resume(){
		t3.timerMgr.timer_resume(timer_id);	//计时器继续计时 
	}

	Matrix d_mat = new Matrix();
	Vector2 multiply = new Vector2();
	Colour color = new Colour();
	public void paint(Graphics g,float x,float y,float anchor_x ,float anchor_y,float scale_x,float scale_y ,float rotate ,int colour){
		if( frame == null ) return;
		// Builds the transform from anchor, scale, rotation and position in that order; each
		// sub-image offset is then mapped through it.
		d_mat.LoadIdentity();
		d_mat.Translate(-anchor_x, -anchor_y);     
		d_mat.Scale(scale_x, scale_y);
		d_mat.Rotate(rotate);
		d_mat.Translate(x, y);
		for( int i=0 ; i<frame.d_size ; i++ ){
			multiply.setXY(frame.getFrame(i).d_pos.d_x, frame.getFrame(i).d_pos.d_y);
			d_mat.Multiply(d_mat, multiply, multiply);
			// Reloaded on each pass because the next statement overwrites color with the
			// per-sub-image product.
			color.setARGB(colour);
			color.setARGB(	color.d_alpha*frame.getFrame(i).d_colour.d_alpha,
							color.d_red*frame.getFrame(i).d_colour.d_red,
							color.d_green*frame.getFrame(i).d_colour.d_green,
							color.d_blue*frame.getFrame(i).d_colour.d_blue);
			g.drawImage(		frame.getFrame(i).d_im,
								multiply.d_x,
								multiply.d_y,
								frame.getFrame(i).d_anchor.d_x,
								frame.getFrame(i).d_anchor.d_y,
								frame.getFrame(i).d_scale.d_x*scale_x,
								frame.getFrame(i).d_scale.d_y*scale_y,
								frame.getFrame(i).d_angle+rotate,
								color.d_argb
								
								
							);
			// Overwritten for each sub-image, so the getters report the last one drawn, and only
			// after a paint.
			show_width = frame.getFrame(i).d_im.getWidth()*scale_x;
			show_height = frame.getFrame(i).d_im.getHeight()*scale_y;
		} 
	}
	private float show_height;
	private float show_width;
	public float getShowImageHight(){
		return show_height;
	}
	public float getShowImageWight(){
		return show_width;
	}
	/**
	 * 
	 * 将（0.<anchor_x<1.）转换为实际值在调用 paint 的方法
	 * 
	 */
	public void paintf(Graphics g,float x,float y,float anchor_x ,float anchor_y,float scale_x,float scale_y ,float rotate ,int colour){
		if( d_fs == null ) return;
		// Anchors are fractions of the sequence size: 0.5 on a 64-wide sequence becomes 32.
		paint(g,x,y,anchor_x*d_fs.size.d_width,anchor_y*d_fs.size.d_height,scale_x,scale_y,rotate,colour);
	}

	 
	public void upDate(){
		int offset = 0;
		int overtime;
		boolean isSelect = false;
		Frame temp;
		TimerMgr tm = t3.timerMgr;
		if( tm.timer_isOvertime(timer_id) ){		
			overtime = tm.timer_getOvertime( timer_id );
			//寻找能够匹配的一帧
			if( positive ){
				// Skips frames that fit inside the overrun. With overtime 50 and next frames of 30
				// and 40, the 30 frame is passed (offset 30). The 40 frame is then chosen and
				// timed for 40-(50-30)=20.
				for( int i=frame_id+1 ; i<d_fs.getLength() ; i++ ){
					temp = d_fs.get( i );
					if( temp.d_time+offset >= overtime ){
						frame = temp;
						frame_id=i;
						isSelect = true;
						tm.timer_start( timer_id, temp.d_time-(overtime-offset),speed );
						break;
					}
					offset += temp.d_time;
				}
			}else{
				
				for( int i=frame_id-1 ; i>=0 ; i-- ){
					temp = d_fs.get( i );
					if( temp.d_time+offset >= overtime ){
						frame = temp;
						frame_id=i;
						isSelect = true;
						tm.timer_start( timer_id, temp.d_time-(overtime-offset),speed );
						break;
					}
					offset += temp.d_time;
				}
			}
			//处理边界条件
			if( !isSelect ){
				switch( mode ){
					case MODE_LOOP:
						if( positive ){
							frame = d_fs.get( 0 );
							frame_id=0;
							tm.timer_start( timer_id , frame.d_time,speed );
						}else{
							frame_id=d_fs.getLength()-1;
							frame = d_fs.get( frame_id );
							tm.timer_start( timer_id ,frame.d_time,speed );
						} 
					break;
					case MODE_LOOP_:
						if( positive ){
							positive = false;
							
							if(  d_fs.getLength()>1 ){
								// Turning at the end resumes from the next-to-last frame, so the
								// end frame is not shown twice. A one-frame sequence stays on its
								// only frame.
								frame = d_fs.get( d_fs.getLength()-2 );
								frame_id=d_fs.getLength()-2;
							}else{
								frame = d_fs.get( d_fs.getLength()-1 );
								frame_id=d_fs.getLength()-1;
							}
							tm.timer_start( timer_id , frame.d_time,speed );
						}else{
							positive = true;
							
							if(  d_fs.getLength()>1 ){
								frame = d_fs.get(1);
								frame_id=1;
							}else{
								frame = d_fs.get(0);
								frame_id=0;
							}
							tm.timer_start( timer_id, frame.d_time ,speed);
						}
						break;
					case MODE_ONCE:
						// Clears the frame so nothing is drawn, unlike the two modes below, which
						// hold a frame in place.
						frame = null;
						frame_id=0;
						tm.timer_cancel( timer_id );
						break;
					case MODE_ONCE_BEGIN:
						frame_id = 0;
						frame = d_fs.get( frame_id );
						tm.timer_cancel( timer_id ); 
					break;
					case MODE_ONCE_END:
						frame_id = d_fs.getLength()-1; 
						frame = d_fs.get( frame_id);
						tm.timer_cancel( timer_id ); 
					break;
					default:
					break;
				}
				// Both hooks run at every end of the sequence, in the loop modes too. They are
				// empty here and can be overridden.
				playOver( this.d_fs ); 
				playEnd( this.d_fs.name); 
			}
		}
	 
	} 

	public int getPlayId(){
		// -1 when no sequence has been set.
		return (d_fs!=null) ? d_fs.getId() : -1;
	}
	
	public void playEnd( String name){
		
	}
	
	
	public void playOver( FrameSequence fs ){
		
	}
	
	public boolean isPlaying(){
		return t3.timerMgr.timer_isRun(timer_id);
	}
	
	public void setBacktrack(boolean backtrack){
		// Takes effect on the next play or turn, not mid-run.
		positive = !backtrack ;
	}
	
	public void release(){
		t3.timerMgr.release_timer(timer_id);
	}
	
}
