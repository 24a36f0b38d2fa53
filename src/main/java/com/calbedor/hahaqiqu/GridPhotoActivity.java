package com.calbedor.hahaqiqu;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.GridView;

import java.util.ArrayList;

import unnamed.ImageGridAdapter;

/**
 * Shows every photo set of the list as a grid of cover images; a tap opens that set.
 */
public class GridPhotoActivity extends Activity {
	/**
	 * The ImagesEntity list passed in the "photoList" extra.
	 */
	ArrayList photoList;

	private GridView gridView;
	private Button backButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gridphoto);

		// The same list goes to the adapter, and a tap opens the set at the tapped position.
		photoList = (ArrayList) getIntent().getExtras().getSerializable("photoList");

		backButton = (Button) findViewById(R.id.gridPhoto_back);
		backButton.setOnClickListener(new GridPhotoCloseListener(this));

		gridView = (GridView) findViewById(R.id.gridPhoto_grid);
		gridView.setAdapter(new ImageGridAdapter(this, photoList, gridView));
		gridView.setOnItemClickListener(new GridPhotoItemClickListener(this));
	}
}
