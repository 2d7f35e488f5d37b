package netapp.sumo.toolkit.gui.form;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Wrapper around a JPanel to make it easy to add GUI
 * components.  Functions similarly to a GridBagPanel
 * but uses JGoodies forms layout internally, instead
 * of GridBagLayout.
 *
 * <p>This wrapper allows adding components left-to-right,
 * across multiple columns.
 */
public class GridPanel extends JPanel {
	
	////////////////////////////////////////////////////////////
	// Fields
	////////////////////////////////////////////////////////////

    /* Current cursors: (starts counting from 1, not 0!) */
    private int _curX;
    /**
     * Both cursors are 1-based to match JGoodies cell coordinates.
     */
    private int _curY;
    
    /* Number of columns in the grid: */
    private int _columnCount;
    
    /* Components that have been added to the grid: */
    private ArrayList _components;
    /**
     * Kept parallel to _components: index i of each list belongs to the same component.
     */
    private ArrayList _cellConstraints;
    
    /* Column and row layout strings: */
    private String _colSpecs;
    /**
     * An empty row spec means finishLayout() builds one row spec from the rows actually used.
     */
    private String _rowSpecs;
    
    /* Has the final layout been done? */
    private boolean _isLayedOut;
    
    /* Add rows and cols for spacing? */
    private boolean _isGridSpacing;
    
    
    ////////////////////////////////////////////////////////////
	// Constructors
	////////////////////////////////////////////////////////////
    
    /** Constructor with a pure grow specification */
    public GridPanel() {
        // One column that fills and grows, so every add() wraps onto a new row.
        this("fill:pref:grow");
    }
    
    
    /** Constructor with a full column specification */
    public GridPanel(String colSpecs) {
        // The empty row spec asks finishLayout() to size rows from the cursor.
        this(colSpecs, "");
    }        


    /** Constructor with a full row and column specification */
    public GridPanel(String colSpecs, String rowSpecs) {
        // Save the layout strings
        _colSpecs = colSpecs;
        _rowSpecs = rowSpecs;
        
        // Initialize fields
        _curX = 1;
        _curY = 1;
        _isLayedOut = false;
        _isGridSpacing = false;
        _components = new ArrayList();
        _cellConstraints = new ArrayList();
        
        // Grab the layout constraints
        FormLayout layout = new FormLayout(colSpecs, rowSpecs);
        // The column count is read from a throwaway layout; the real layout is only set in
        // finishLayout().
        _columnCount = layout.getColumnCount();
    }
    
    
    ////////////////////////////////////////////////////////////
	// Public methods
	////////////////////////////////////////////////////////////
       
    /** If true then add extra rows and columns for padding. */
    public void setGridSpacing(boolean isGridSpacing) {
        // Save value
        _isGridSpacing = isGridSpacing;
        
        // Calculate the amount of logical columns to use:
        // layout columns: a,empty,b,empty,c
        // logical columns: a,b,c
        int rem = _columnCount % 2;
        // Example: 5 layout columns (a,gap,b,gap,c) give 2+1 = 3 logical columns. Calling this
        // twice halves the count again, so it should be called at most once.
        _columnCount = (_columnCount/2)+rem;
    }
    
    
    /**
     * Move the implicit cursor to the right one or more columns.
     */
    public void moveRight(int numCells) {
        // This moves the cursor without wrapping; a later add() may start past the last column.
        _curX += numCells;
    }
    
    
    /** Add a component to the grid. */
    public void add(JComponent comp) {
        add(comp, 1, 1, null);
    }
    
    
    /** Add a component to the grid. */
    public void add(JComponent comp, String alignment) {
        add(comp, 1, 1, alignment);
    }
    
    
    /** Add a component to the grid. */
    public void add(JComponent comp, int width, int height, String alignment) {
        // Build the cell constraints object
        CellConstraints cc = new CellConstraints();
        if (alignment != null) {
            // The alignment string is passed to JGoodies as-is, in its alignment format.
            cc = cc.xywh(_curX, _curY, width, height, alignment);
        } else {
            cc = cc.xywh(_curX, _curY, width, height);
        }

        // Save the component and constraints
        _components.add(comp);
        // Constraints are only recorded here; they reach the layout in finishLayout(). Components
        // added after the first preferred-size query are never placed.
        _cellConstraints.add(cc);   
        
        // Adjust the cursor for this component
        updateCursor(width);
    }
    
    
    /** Add a component on a row all to itself. */
    public void addRow(JComponent comp) {
        addRow(comp, null);
    }
    
    
    /** Add a component on a row all to itself. */
    public void addRow(JComponent comp, String alignment) {
        // If we're not at the beginning of a row,
        // then insert a new row.
        if (_curX != 1) {
            // Start a new row only if the current one is partly used, so no empty row is left
            // behind.
            _curX = 1;
            _curY++;
        }
        
        // Add a component that spans all remaining columns
        // in that row (usually all remaining columns, unless
        // we've drifted to the right for some reason).
        add(comp, _columnCount-_curX+1, 1, alignment);
    }
    
    
    /** Update the cursor coordinates */
    public void updateCursor(int numCells) {
        // Shift the cursor to the right
        _curX += numCells;
        
        // Handle running off the right edge of the grid
        if (_curX > _columnCount) {
            // Wrap to column 1 of the next row once the cursor passes the last logical column.
            _curY++;
            _curX = 1;
        }
    }
    
    
    /** Insert components at the first row. */    
    protected void insertStartingRow(JComponent comp, String alignment) {
        // Build the cell constraints in the same
        // manner as "add()"
        CellConstraints cc = new CellConstraints();
        // The component spans every logical column of the new first row.
        cc = cc.xywh(1, 1, _columnCount, 1, alignment);

        // Insert the component and constraints
        _components.add(0, comp);
        // Inserting at index 0 keeps the two lists parallel.
        _cellConstraints.add(0, cc);  
        
        // Shift all components downwards
        for (int ii=1; ii<_cellConstraints.size(); ii++) {
            cc = (CellConstraints)_cellConstraints.get(ii);
            // Every earlier constraint moves down one row to make room, changing the recorded
            // objects in place.
            cc.gridY++;
        }
        
        // Update the current cursor
        _curY++;  
    }
    
          
    ////////////////////////////////////////////////////////////
	// Overridden methods
	////////////////////////////////////////////////////////////
    
    /** Finish the layout, then return the preferred size. */
	public Dimension getPreferredSize() {
        // Set the final layout, if necessary
        finishLayout();
        
        // Return preferred size
        return super.getPreferredSize();
    }
    
    
    /** Complete the form layout */
    private void finishLayout() {
        // Should be idempotent
        if (_isLayedOut == true) {
            // The layout is built only once; components are added to the panel in this pass only.
            return;
        }
        
        // If there's no row spec then create one here
        String rowSpecs = _rowSpecs;
        // This compares references, so only the literal empty string from the constructor matches.
        if (_rowSpecs == "") {
            // Build up a row spec based on the last row
            // placed in the grid:            
            StringBuffer buf = new StringBuffer();
            // One "pref" row per row reached by _curY. With spacing, each later row is preceded by
            // a 6dlu gap row, e.g. 3 rows give "pref,6dlu,pref,6dlu,pref".
            for (int ii=0; ii<_curY; ii++) {
                // For each successive row after the first,
                // Insert grid spacing, if turned on:
                if ((ii > 0) && (_isGridSpacing)) {
                    // # pixels btw fields as determined by JGoodies design guide:
                    buf.append(",6dlu");
                }
                
                // Insert a JGoodies layout separator if not the last
                // appended string:
                if (buf.length() > 0) {
                  // Skipped only before the first row, when the buffer is still empty.
                  buf.append(",");
                }
                
                // Append a preferred row height to the string
                // buffer and iterate to the next row
                buf.append("pref");
            }
            // With _curY = 1 and nothing wrapped, this is the single spec "pref".
            rowSpecs = buf.toString();
        }
        
        // Grab the layout constraints and apply them to this panel
        FormLayout layout = new FormLayout(_colSpecs, rowSpecs);
        // Components are added after the layout is set, so the FormLayout gets their cell
        // constraints.
        setLayout(layout);
        
        // For all the components that were added,
        // apply them to the panel
        for (int ii=0; ii<_components.size(); ii++) {
            // The list is raw, so the cast is needed; index ii matches the constraint at ii.
            JComponent comp = (JComponent)_components.get(ii);
            CellConstraints cc = (CellConstraints)_cellConstraints.get(ii);

            // Modify the cell constraints so that every other
            // row is part of the grid an empty "extra padding"
            // row
            if (_isGridSpacing) {
                // Logical cells map onto the layout grid that has gap rows and columns between
                // them.
                cc.gridX = getGridSpacingCoord(cc.gridX);
                cc.gridY = getGridSpacingCoord(cc.gridY);
                cc.gridWidth = getGridSpacingCoord(cc.gridWidth);
                cc.gridHeight = getGridSpacingCoord(cc.gridHeight);
            }
            
            // Changing cc here also changes the stored constraint, so this mapping must not run
            // twice.
            add(comp, cc);
        }
        
        // Mark the layout as done
        _isLayedOut = true;
    }
    
    
    /** Translate a traditional grid coordinate to a JGoodies grid coordinate */
    private int getGridSpacingCoord(int unit) {
        // Units above 1 map to unit*2 - 1
        if (unit > 1) {
            // Example: logical 3 maps to layout 5, skipping the gaps at 2 and 4. A span of 2
            // becomes 3, covering the gap between its cells.
            unit = unit*2 - 1;
        }
        // 0 and 1 map to themselves.
        return unit;
    }

}
