/*
 * Abstract activity base that commits subclasses to the MvpView contract.
 */
package com.solrevel.addons.mcpecentermaps.base;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity implements MvpView
{

}
